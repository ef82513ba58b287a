// Stand-in for RxFFmpeg (native FFmpeg, served by no registry here): no encoder runs; a command
// "writes" its last argument, the output file, as a copy of its first input (-i).
package io.microshow.rxffmpeg

import java.io.File

class RxFFmpegCommandList {
    private val args = ArrayList<String>()

    fun append(arg: String): RxFFmpegCommandList = apply { args += arg }

    fun build(): Array<String> = args.toTypedArray()
}

class RxFFmpegInvoke private constructor() {

    interface IFFmpegListener {
        fun onFinish()
        fun onProgress(progress: Int, progressTime: Long)
        fun onCancel()
        fun onError(message: String?)
    }

    /** Returns 0 when the output file was written, 1 otherwise. */
    fun runCommand(command: Array<String>, listener: IFFmpegListener?): Int {
        val input = command.indexOf("-i").takeIf { it >= 0 && it + 1 < command.size }?.let { File(command[it + 1]) }
        val output = command.lastOrNull()?.let { File(it) }
        if (input == null || output == null || !input.isFile) {
            listener?.onError("no input")
            return 1
        }
        output.parentFile?.mkdirs()
        input.copyTo(output, overwrite = true)
        listener?.onProgress(100, 0)
        listener?.onFinish()
        return 0
    }

    companion object {
        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = instance
    }
}
