package K2;

/**
 * What ConnectionClient.connect is given.
 */
public interface c_2 {
}
