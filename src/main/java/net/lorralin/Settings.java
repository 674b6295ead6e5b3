/*
 * Stores up to ten integer settings by id 0 to 9. Bit i of presentFlags is set once values[i] is
 * written, and merge copies only the ids flagged in other.
 */
package net.lorralin;

public final class Settings {
    public final int[] values = new int[10];
    public int presentFlags;

    public final void merge(Settings other) {
        v8.e_2.h(other, "other");
        for (int i = 0; i < 10; i++) {
            if (((1 << i) & other.presentFlags) != 0) {
                set(i, other.values[i]);
            }
        }
    }

    public final int getInitialWindowSize() {
        // Only bit 7 (mask 128) is checked here; without it, 65535 is returned.
        return (this.presentFlags & 128) != 0 ? this.values[7] : 65535;
    }

    public final Settings set(int pid, int value) {
        if (pid >= 0) {
            int[] iArr = this.values;
            if (pid < iArr.length) {
                this.presentFlags = (1 << pid) | this.presentFlags;
                iArr[pid] = value;
            }
        }
        return this;
    }
}
