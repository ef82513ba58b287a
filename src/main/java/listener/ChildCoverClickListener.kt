package listener

import com.ld.common.bean.MaterialBean
import com.ld.common.bean.PoiContent

/**
 * Clicks inside a Templates-tab row: a material of a category row, or a POI's content.
 */
interface ChildCoverClickListener {
    fun onPoiContentClick(content: PoiContent)

    fun onMaterialClick(material: MaterialBean)
}
