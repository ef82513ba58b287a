/*
 * Exposes the fragment's getString as a plain function from resource id to string.
 */
package com.obroto.main.ui.home

internal class ResourceStringResolver(
    private val fragment: AvatarGeneratingFragment,
) : (Int) -> String by fragment::getString
