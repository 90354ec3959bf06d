/*
 * An immutable StateSpec holding a start and an end FontRequest, two ints and a marker string,
 * stored as given with no checks.
 */
package core.state;

import androidx.core.provider.FontRequest;

public final class BoundedSpec implements StateSpec {
    public final FontRequest end;
    public final int index;
    public final int level;
    public final String marker;
    public final FontRequest start;

    public BoundedSpec(FontRequest start, FontRequest end, int level, int index, String marker) {
        this.start = start;
        this.end = end;
        this.level = level;
        this.index = index;
        this.marker = marker;
    }
}
