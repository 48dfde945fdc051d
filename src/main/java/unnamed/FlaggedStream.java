package unnamed;

/**
 * A stream that takes an on/off flag; BoundedInputStream forwards its flag to a wrapped stream of this kind.
 */
public interface FlaggedStream {
    void setFlag(boolean flag);
}
