package com.ld.lib_base.net

/**
 * One page of a paged list: the page number, the page count and the page's items.
 */
class Page<T>(val current: Int, val pages: Int, val records: List<T>)
