/*
 * Serves as the picture selector's compression step: it hands the source URIs to Luban and reports
 * each result back through the key-value callback, keyed by the source string.
 */
package app.common

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.ArrayList

object CompressEngine : CompressFileEngine {
    /**
     * 压缩图片
     */
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        listener: OnKeyValueResultCallbackListener?
    ) {
        // ignoreBy(500) leaves files under 500 KB uncompressed; results arrive one file at a time
        // through CompressCallback.
        Luban.with(context)
            .load(source)
            .ignoreBy(500)
            .setCompressListener(CompressCallback(listener))
            .launch()
    }

    /**
     * 图片压缩回调监听
     */
    class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
        override fun onSuccess(source: String, compressFile: File) {
            listener?.onCallback(source, compressFile.absolutePath)
            LogUtils.d("压缩完成：${compressFile.absolutePath}")
        }

        override fun onError(source: String, e: Throwable?) {
            // A failed file is reported with a null path, so the listener still receives one
            // callback for it.
            listener?.onCallback(source, null)
        }

        override fun onStart() {
            LogUtils.d("开始压缩")
        }
    }
}
