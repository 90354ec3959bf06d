package core.state;

public final class BoundedSpec implements StateSpec {
    public final V0.c_2 end;
    public final int index;
    public final int level;
    public final String marker;
    public final V0.c_2 start;

    /**
     * Stores the values as given, with no null check and no check that start comes before end.
     */
    public BoundedSpec(V0.c_2 start, V0.c_2 end, int level, int index, String marker) {
        this.start = start;
        this.end = end;
        this.level = level;
        this.index = index;
        this.marker = marker;
    }
}
