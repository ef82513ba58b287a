/*
 * Crash screen that shows the text from the launching intent's "exceptionOfCrash" extra and
 * relaunches the app from its restart button.
 */
package com.ld.common.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.ld.common.databinding.ActivityCrashBinding
import com.ld.lib_base.base.BaseVbActivity

class CrashActivity : BaseVbActivity<ActivityCrashBinding>() {

    private var exceptionMessage: String = ""

    override fun initView(savedInstanceState: Bundle?) {

        // With no intent the method returns early, so the text stays unset and the button gets no
        // listener.
        if (intent == null) {
            return
        }
        val intent: Intent? = getIntent()
        val exception = intent?.getStringExtra("exceptionOfCrash") ?: ""

        exceptionMessage = exception
        binding.ivCrashInfo.text = exceptionMessage

        binding.btnResetStart.setOnClickListener {
            onRestartClick(it)
        }
    }

    /**
     * Restart button click listener.
     *
     * @param view The restart button view.
     */
    fun onRestartClick(view: View?) {
        // Passing true makes AppUtils kill the current process after starting the app again.
        AppUtils.relaunchApp(true)
    }
}
