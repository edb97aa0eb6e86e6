/*
 * Builds a randomized four-by-four word grid. It takes the current record, picks a random row y
 * and column x, and fetches a second record that crosses the first at the chosen word. Both
 * records are laid into Header cells, and the chosen word is mixed into three fetched words as
 * Label choices. It retries with new coordinates until a second record is found, and returns null
 * only when there is no current record.
 */
package app.award.dialog2

import android.util.Log
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.ByteStringDecoder
import app.core.content.document.layout.Header
import app.core.content.document.layout.Label
import app.core.content.document.layout.Section
import app.crypto.text.TextDecoder
import kotlin.random.Random

class PhraseDataLambda(private val repository: DialogComponents) {

    /**
     * Returns null at once when no current record exists. Otherwise it keeps looping until
     * fetchRecord yields a record, so any Section returned has its grid filled.
     */
    operator fun invoke(): Section? {
        var phraseData: Section? = null
        do {
            // Both upper bounds are exclusive, so x and y each fall in 0..3, matching the grid
            // loops below.
            val x: Int = Random.nextInt(0, 4)
            val y: Int = Random.nextInt(0, 4)
            val tag = TextDecoder.decode(byteArrayOf(), 109)
            val builder = StringBuilder()
            BuilderFinisher.appendInt(byteArrayOf(), 149, builder, x)
            BuilderFinisher.appendInt(byteArrayOf(), 25, builder, y)
            Log.i(tag, builder.append(ByteStringDecoder.decode(byteArrayOf(), 38)).append(1.0f).toString())
            val record = repository.repository.getCurrent()
            Log.i(TextDecoder.decode(byteArrayOf(), 72), TextDecoder.decode(byteArrayOf(), 101) + record)
            if (record == null) {
                Log.i(ByteStringDecoder.decode(byteArrayOf(), 99), TextDecoder.decode(byteArrayOf(), 107))
                return null
            } else {
                // The word at index y of the current record is the crossing word, and it is passed
                // to fetchRecord together with column x.
                val wordx: String? = repository.selectByIndex(record, y)
                Log.i(ByteStringDecoder.decode(byteArrayOf(), 227), ByteStringDecoder.decode(byteArrayOf(), 97) + wordx)
                val record2 = repository.repository.fetchRecord(
                    x, wordx, record.name, 1.0f
                )
                Log.i(TextDecoder.decode(byteArrayOf(), 174), TextDecoder.decode(byteArrayOf(), 209) + record2)
                if (record2 != null) {
                    val items: MutableList<Header> = arrayListOf<Header>()
                    // Rows i and columns j cover sixteen cells. For x=2, y=1, cells of row 1 come
                    // from record2, and cell (1,2) is record's word 1 marked enabled. Column 2
                    // rows 0, 2 and 3 come from record, and the other nine cells are empty.
                    for (i in 0..3) {
                        for (j in 0..3) {
                            if (i == y && j == x) {
                                items.add(
                                    Header(
                                        repository.selectByIndex(
                                            record, i
                                        ), enabled = true
                                    )
                                )
                            } else if (i == y) {
                                items.add(
                                    Header(
                                        repository.selectByIndex(
                                            record2, j
                                        )
                                    )
                                )
                            } else if (j == x) {
                                items.add(
                                    Header(
                                        repository.selectByIndex(
                                            record, i
                                        )
                                    )
                                )
                            } else {
                                items.add(Header(null))
                            }
                        }
                    }
                    // A null word list is treated as a hard failure and throws instead of
                    // retrying.
                    val fetchWords = repository.repository.fetchWords(
                        x, wordx, 3, 1.0f
                    ) ?: throw NullPointerException(
                        TextDecoder.decode(byteArrayOf(), 251)
                    )
                    val fetchWords2 = ArrayList<Label>()
                    for (word in fetchWords) {
                        fetchWords2.add(Label(text = word))
                    }
                    // The upper bound is exclusive, so the index runs from 0 to size. With three
                    // fetched words, the chosen word can land in any of four positions.
                    fetchWords2.add(
                        Random.nextInt(0, fetchWords.size + 1),
                        Label(text = wordx)
                    )
                    phraseData = Section(
                        x, y, record, record2, wordx, items, fetchWords2
                    )
                } else {
                    // No crossing record was found, so phraseData stays null and the loop draws
                    // new x and y.
                    Log.i(ByteStringDecoder.decode(byteArrayOf(), 225), TextDecoder.decode(byteArrayOf(), 178))
                }
            }
        } while (phraseData == null)
        return phraseData
    }
}
