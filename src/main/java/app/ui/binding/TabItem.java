/*
 * Holds a tab's text, two sets of four drawable-side ints and a tag as an immutable value, with
 * equality over those fields. The main constructor takes a bit mask as its last argument. Each set
 * bit replaces the matching argument with its default, and the shorter constructors pass masks
 * that keep only the arguments they take. Text and the second set of ints are each stored twice,
 * so the copies always match.
 */
package app.ui.binding;

public final class TabItem {
    /**
     * Can be null when null is passed with bit 1 of the mask clear, as TabItem((String) null)
     * does. equals, hashCode and toString all allow for that.
     */
    public final String text;
    /** The same text, under the name the tab layout reads it by. */
    public final String name;
    /** The inner set, under the names the tab layout reads it by: the drawables of a selected tab. */
    public final int selectedStart;
    public final int selectedTop;
    public final int selectedEnd;
    public final int selectedBottom;
    /**
     * The first set of four ints, taken from the second to fifth constructor arguments.
     */
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;
    /**
     * The second set, holding the same values as selectedStart..selectedBottom. These are the
     * fields that equals, hashCode and toString use.
     */
    public final int start1;
    public final int top1;
    public final int end1;
    public final int bottom1;
    /**
     * Compared in equals and hashed, so a tag whose hashCode changes changes the item's hashCode
     * too.
     */
    public final Object tag;

    /**
     * Mask bits map to arguments in order: 1 is text (default ""), 2 through 256 are the eight
     * ints (default 0), and 512 is tag (default null). For example, 1020 is 1023 minus 1 and 2, so
     * it keeps text and start and resets the rest. i..i3 become start, top, end and bottom, while
     * i4..i7 fill both the selected* fields and the *1 fields.
     */
    public TabItem(String str, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, Object obj, int i8) {
        str = (i8 & 1) != 0 ? "" : str;
        i = (i8 & 2) != 0 ? 0 : i;
        i1 = (i8 & 4) != 0 ? 0 : i1;
        i2 = (i8 & 8) != 0 ? 0 : i2;
        i3 = (i8 & 16) != 0 ? 0 : i3;
        i4 = (i8 & 32) != 0 ? 0 : i4;
        i5 = (i8 & 64) != 0 ? 0 : i5;
        i6 = (i8 & 128) != 0 ? 0 : i6;
        // i7 is copied into i9 instead of being reassigned, but it gets the same default under bit
        // 256.
        int i9 = (i8 & 256) != 0 ? 0 : i7;
        obj = (i8 & 512) != 0 ? null : obj;
        this.text = str;
        this.name = str;
        this.selectedStart = i4;
        this.selectedTop = i5;
        this.selectedEnd = i6;
        this.selectedBottom = i9;
        this.start = i;
        this.top = i1;
        this.end = i2;
        this.bottom = i3;
        this.start1 = i4;
        this.top1 = i5;
        this.end1 = i6;
        this.bottom1 = i9;
        this.tag = obj;
    }

    /**
     * 1023 sets all ten bits, giving text "", eight zeros and a null tag.
     */
    public TabItem() {
        this(null, 0, 0, 0, 0, 0, 0, 0, 0, null, 1023);
    }

    /** Only the text; every other field takes its default. */
    public TabItem(String text) {
        this(text, 0, 0, 0, 0, 0, 0, 0, 0, null, 1022);
    }

    /** The text and the start drawable; every other field takes its default. */
    public TabItem(String text, int start) {
        this(text, start, 0, 0, 0, 0, 0, 0, 0, null, 1020);
    }

    /**
     * True when any of start1..bottom1 is non-zero. For TabItem("A", 5) all four are 0, because 5
     * lands in start, so it returns false.
     */
    public final boolean hasInnerPadding() {
        return this.start1 != 0 || this.top1 != 0 || this.end1 != 0 || this.bottom1 != 0;
    }

    /** Same as hasInnerPadding: whether the tab has drawables for its selected state. */
    public final boolean hasSelectedIcon() {
        return hasInnerPadding();
    }

    /**
     * Compares text and tag through v8.e_2.d and the eight ints directly. name and selected* are
     * left out because they copy text and start1..bottom1.
     */
    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof TabItem)) {
            return false;
        }

        if(!v8.e_2.d(this.text, ((TabItem)object).text)) {
            return false;
        }

        if(this.start != ((TabItem)object).start) {
            return false;
        }

        if(this.top != ((TabItem)object).top) {
            return false;
        }

        if(this.end != ((TabItem)object).end) {
            return false;
        }

        if(this.bottom != ((TabItem)object).bottom) {
            return false;
        }

        if(this.start1 != ((TabItem)object).start1) {
            return false;
        }

        if(this.top1 != ((TabItem)object).top1) {
            return false;
        }

        if(this.end1 != ((TabItem)object).end1) {
            return false;
        }

        if(this.bottom1 != ((TabItem)object).bottom1) {
            return false;
        }

        return v8.e_2.d(this.tag, ((TabItem)object).tag);
    }

    @Override
    public int hashCode() {
        // Folds the same ten values with multiplier 31 (0x1F), counting a null text or tag as 0,
        // so items equal by equals hash the same. Int overflow simply wraps.
        return (((((((((this.text == null ? 0 : this.text.hashCode()) * 0x1F + this.start) * 0x1F + this.top) * 0x1F + this.end) * 0x1F + this.bottom) * 0x1F + this.start1) * 0x1F + this.top1) * 0x1F + this.end1) * 0x1F + this.bottom1) * 0x1F + (this.tag == null ? 0 : this.tag.hashCode());
    }

    @Override
    public String toString() {
        // Labels the output AVICTabItem and leaves out name and the selected* copies.
        return "AVICTabItem(text=" + this.text + ", start=" + this.start + ", top=" + this.top + ", end=" + this.end + ", bottom=" + this.bottom + ", start1=" + this.start1 + ", top1=" + this.top1 + ", end1=" + this.end1 + ", bottom1=" + this.bottom1 + ", tag=" + this.tag + ")";
    }
}
