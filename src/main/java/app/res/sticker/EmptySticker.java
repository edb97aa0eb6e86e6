/*
 * StickerFlipAction subclass that adds no members.
 */
package app.res.sticker;

public class EmptySticker extends StickerFlipAction {
}
