/*
 * Pairs a text with a kind; kind 1 prints the text in angle brackets, so "abc" gives "<abc>",
 * while other kinds use Object's default toString.
 */
package app.util3;

public class BracketedText {
    public final int kind;
    public final String text;

    public BracketedText(String text, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.text = text;
        } else {
            this.text = text;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return StringBuilders.appendChar('<').append(this.text).append('>').toString();
            default:
                return super.toString();
        }
    }
}
