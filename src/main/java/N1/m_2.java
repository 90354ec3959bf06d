package N1;

/**
 * The callbacks ConnectionClient.setRemoteCallbacks is given.
 */
public interface m_2 {
}
