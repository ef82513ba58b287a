package com.picmeai.app

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {

    @Test
    fun idsOfTheRClassesNameTheirResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("app_name", context.resources.getResourceEntryName(com.ld.common.R.string.app_name))
    }
}
