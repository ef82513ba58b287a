/*
 * Lets the user pick the app language from a fixed list whose first entry, with a null locale,
 * means following the system. initView builds the list, checks the entry matching the applied
 * locale and hands the list to the adapter. A tap asks for confirmation, then moves the check mark
 * and applies the chosen locale through LanguageUtils. selectedInfo is the state shared by the
 * click handler and applySelectedLanguage, and the isCheck flags on the list items drive what the
 * adapter shows.
 */
package com.obroto.main.ui.setting

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.showConfirmDialog
import app.setting.LanguageAdapter
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.common.R
import com.ld.lib_base.base.BaseVbFragment
import com.ld.lib_base.view.SafeLinearLayoutManager
import com.obroto.main.databinding.MainFragmentLanguageBinding
import java.util.Locale

/**
 * 语言切换页面
 */
class LanguageFragment : BaseVbFragment<MainFragmentLanguageBinding>() {

    /**
     * Lazy because createLanguageList reads fragment resources, which are only available once the
     * fragment is attached; the first use is in initView.
     */
    private val languageList by lazy {
        createLanguageList()
    }

    private val adapter = LanguageAdapter()

    private var selectedInfo: LanguageInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(::onBackClick)

        binding.rvLanguage.run {
            // Qualified because inside run the bare name adapter means the RecyclerView's own
            // adapter property.
            adapter = this@LanguageFragment.adapter
            layoutManager = SafeLinearLayoutManager(requireContext())
        }

        adapter.setOnItemClickListener(::onLanguageItemClick)


        val appliedLanguage = LanguageUtils.getAppliedLanguage()
        // The first entry is the "follow system" option, so it is skipped when matching
        val defaultSelect = if (appliedLanguage != null) {
            // If the applied locale matches none of the entries, defaultSelect is null and no row
            // starts checked.
            languageList.drop(1).find {
                it.locale == appliedLanguage
            }
        } else {
            // With no applied language, the follow-system entry starts checked.
            languageList.firstOrNull()
        }
        selectedInfo = defaultSelect
        defaultSelect?.isCheck = true

        adapter.setList(languageList)
    }

    /**
     * 返回点击事件
     */
    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * 语言 Item 点击回调
     */
    private fun onLanguageItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter shadows the field, so the field is reached through this.
        val def = this.adapter.getItem(position)
        // applySelectedLanguage reads selectedInfo, so the tapped item is stored once the user
        // confirms, before it runs.
        showConfirmDialog(
            "",
            {
                // The old flag is cleared before the new one is set, so tapping the row that is
                // already checked leaves it checked.
                selectedInfo?.isCheck = false
                selectedInfo = def
                def.isCheck = true
                // Both the old and the new row change, so the whole list is redrawn.
                this@LanguageFragment.adapter.notifyDataSetChanged()
                applySelectedLanguage()
            },
            "${getString(R.string.switch_language)}\n${getString(R.string.do_you_confirm_to_switch)}"
        )
    }

    /**
     * 设置应用语言
     */
    private fun applySelectedLanguage() {
        // A null here comes either from having no selection or from the follow-system entry, and
        // both cases fall back to the system language.
        val locale = selectedInfo?.locale
        if (locale == null) {
            LanguageUtils.applySystemLanguage(false)
        } else {
            LanguageUtils.applyLanguage(locale, false)
        }
    }

    /**
     * 创建语言列表
     */
    private fun createLanguageList(): ArrayList<LanguageInfo> {
        val def = resources.getString(R.string.language_auto)
        return arrayListOf(
            LanguageInfo(def, null),
            LanguageInfo("简体中文", Locale.SIMPLIFIED_CHINESE),
            LanguageInfo("繁体中文", Locale.TRADITIONAL_CHINESE),
            LanguageInfo("English", Locale.ENGLISH),
            LanguageInfo("日本語", Locale.JAPANESE),
            LanguageInfo("한국어", Locale.KOREAN),
            LanguageInfo("Tiếng Việt", Locale("vi")),
            LanguageInfo("แบบไทย", Locale("th")),
            LanguageInfo("德语", Locale("de")),
            LanguageInfo("西班牙语", Locale("es")),
            LanguageInfo("葡萄牙语", Locale("pt")),
        )
    }
}
