/*
 * Shows a list of Label answers as rows, each with the label's text and an icon that switches
 * between a selected and a normal drawable by the label's visible flag. Binding stamps each label
 * with its row position in level, which lets updatePhraseCoroutine refresh just that row with
 * notifyItemChanged after it marks the hint answer visible. A tap on a row goes through a
 * debounced listener to the assigned AnswerClickListener, with the row position and its label.
 */
package phrase.ui.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.permission.request.debounceClickListener
import app.feature.game.phrase.Drawables
import app.feature.game.phrase.Ids
import app.feature.game.phrase.Layouts
import app.core.content.document.layout.Label
import lib.ext.view.image.setImageRes

/**
 * Reassigning answers does not refresh the list by itself, and a null list shows no rows.
 */
class PhraseAnswerAdapter(var answers: List<Label>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: AnswerClickListener? = null

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(Layouts.game_phrase_item_phrase_answer, parent, false)
        return AnswerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AnswerViewHolder
        // Level is rewritten on every bind, so it matches a label's row only once that row has
        // been bound.
        val answer = answers?.get(position)?.also {
            it.level = position
        }
        viewHolder.text.text = answer?.text
        // A null label, or a visible flag that is false or null, shows the normal icon.
        if (answer?.visible == true) {
            viewHolder.icon.setImageRes(Drawables.phrase_icon_answer_sel)
        } else {
            viewHolder.icon.setImageRes(Drawables.phrase_icon_answer_nor)
        }
    }

    interface AnswerClickListener {

        fun onAnswerClick(view: View, position: Int, answer: Label?)

    }

    /** [AnswerClickListener] in the form the quiz page implements it. */
    interface OnItemClickListener : AnswerClickListener {
        fun onItemClick(view: View, id: Int, log: Label?)

        /**
         * Forwards the row position as id, so implementers only need to write onItemClick.
         */
        override fun onAnswerClick(view: View, position: Int, answer: Label?) = onItemClick(view, position, answer)
    }

    inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        var icon: AppCompatImageView

        var text: AppCompatTextView

        /** The character's whole item, where the finger guide points. */
        val contentView: View get() = itemView

        init {
            icon = view.findViewById(Ids.item_phrase_answer_iv)
            text = view.findViewById(Ids.item_phrase_answer_tv)
            view.debounceClickListener(this)
        }

        override fun onClick(view: View) {
            listener?.onAnswerClick(view, layoutPosition, answers?.get(layoutPosition))
        }

    }

}
