package com.ld.common

/**
 * 恢复操作结果
 */
sealed interface RestoreResult {

    /**
     * 成功
     */
    data object RestoreSuccess : RestoreResult
}
