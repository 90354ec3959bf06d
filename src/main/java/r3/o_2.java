package r3;

/**
 * A MutableStateFlow, as the type of the holder t_2.a returns.
 */
public interface o_2 {
}
