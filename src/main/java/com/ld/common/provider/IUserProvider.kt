/*
 * An empty interface with no members, so implementing it adds no methods.
 */
package com.ld.common.provider

interface IUserProvider { }
