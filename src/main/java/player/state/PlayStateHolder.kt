/*
 * Wraps a PlayState in a holder whose equality, hash and string form all derive from that state.
 */
package player.state

import app.util.text.builder.BuilderSuffixDecoder
import codec.text.BuilderDecoder
import com.mc.cpyr.module_player.PlayState

class PlayStateHolder(val state: PlayState) {

    /**
     * Two holders are equal exactly when their states are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is PlayStateHolder && state == other.state
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String {
        val builder = StringBuilder().append(BuilderDecoder.decode(byteArrayOf(), 164)).append(state)
        return BuilderSuffixDecoder.finish(byteArrayOf(-48), 249, builder)
    }
}
