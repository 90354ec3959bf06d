package O1;

/**
 * The account ConnectionClient.authorize is given.
 */
public interface d_2 {
}
