/*
 * Hosts one fragment chosen by class name. start puts the name and an optional argument Bundle
 * into the Intent. initView either takes the fragment from saved state or builds the named class
 * by reflection, then adds it unless one of that class is already there. Back presses reach
 * fragments before the activity. startWebPage is a shortcut that opens AgentWebFragment with a
 * root_url argument.
 */
package com.ld.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.ld.common.R
import com.ld.common.databinding.ActivityContainerBinding
import com.ld.common.web.AgentWebFragment
import com.ld.lib_base.base.BaseVbActivity

class ContainerActivity : BaseVbActivity<ActivityContainerBinding>() {

    var containerPath: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        val fragmentManager = supportFragmentManager
        // When state was saved, the fragment is first looked up under fragmentTag, and only if
        // that gives nothing do the Intent extras decide which class to build.
        val fragment = savedInstanceState?.let { bundle ->
            supportFragmentManager.getFragment(bundle, fragmentTag)
        } ?: run {
            val fragmentName = intent.getStringExtra(fragmentExtra)
            val bundle = intent.getBundleExtra(bundleExtra)
            createFragment(fragmentName, bundle)
        }
        // The fragment manager may already hold a fragment of this class, so the replace is
        // skipped to avoid adding a second one; the class simple name serves as the tag.
        if (FragmentUtils.findFragment(fragmentManager, fragment.javaClass) == null) {
            FragmentUtils.replace(fragmentManager, fragment, R.id.content, fragment::class.simpleName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        supportFragmentManager.putFragment(outState, fragmentTag, FragmentUtils.getTop(supportFragmentManager))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A fragment that handles back (a web page going back in its history) goes first.
        if (!FragmentUtils.dispatchBackPress(supportFragmentManager)) super.onBackPressed()
    }

    override fun beforeOnCreate() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * A null name and an empty name fail with different exceptions. Any other name is loaded with
     * Class.forName and built through its no-argument constructor, and the bundle becomes its
     * arguments only when it is non-null.
     */
    fun createFragment(fragmentName: String?, bundle: Bundle?): Fragment {
        when (fragmentName) {
            null -> {
                throw RuntimeException("you must provide a page info to display")
            }

            "" -> {
                throw IllegalArgumentException("can not find page fragmentName")
            }

            else -> {
                try {
                    val fragmentClass = Class.forName(fragmentName)
                    return (fragmentClass.getDeclaredConstructor().newInstance() as Fragment).apply {
                        bundle?.let { arguments = bundle }
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
        // Reached only after one of the three caught reflection errors, which ends as one
        // RuntimeException; other failures propagate unchanged.
        throw RuntimeException("fragment initialization failed!")
    }

    companion object {

        /**
         * 启动Activity，并装载一个Bundle参数
         */
        fun start(context: Context, fragmentName: String, bundle: Bundle? = null) {
            Intent(context, ContainerActivity::class.java).apply {
                putExtra(fragmentExtra, fragmentName)
                bundle?.let { putExtra(bundleExtra, bundle) }
            }.run { context.startActivity(this) }
        }

        /**
         * 打开网页
         */
        fun startWebPage(context: Context, url: String) {
            // createFragment later passes this name to Class.forName.
            val fragmentName = AgentWebFragment::class.java.canonicalName!!
            val bundle = Bundle().apply {
                putString("root_url", url)
            }
            this.start(context, fragmentName, bundle)
        }

        /**
         * Keys shared by start, initView and onSaveInstanceState for the Intent extras and the
         * saved fragment.
         */
        const val fragmentTag = "content_fragment_tag"
        const val fragmentExtra = "fragment"
        const val bundleExtra = "bundle"
    }
}
