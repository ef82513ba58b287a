/*
 * Carries a Uuid through Java serialization as two longs. writeExternal writes first and then
 * second, and readExternal reads them back in the same order. readResolve then replaces the
 * rebuilt LongPair with LongPairValue.fromLongs.
 */
package app.model

import java.io.Externalizable
import kotlin.uuid.ExperimentalUuidApi as LongPairApi
import kotlin.uuid.Uuid as LongPairValue
import java.io.ObjectInput
import java.io.ObjectOutput

@LongPairApi
class LongPair(
    var first: Long,
    var second: Long
) : Externalizable {

    // 无参构造函数，供 Externalizable 使用
    constructor() : this(0L, 0L)

    companion object {
        private const val serialVersionUID: Long = 0L
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(first)
        output.writeLong(second)
    }

    override fun readExternal(input: ObjectInput) {
        first = input.readLong()
        second = input.readLong()
    }

    /**
     * Deserialization therefore yields a LongPairValue, not a LongPair.
     */
    private fun readResolve(): Any {
        return LongPairValue.fromLongs(first, second)
    }
}
