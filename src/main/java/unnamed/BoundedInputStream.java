package unnamed;

import java.io.InputStream;

public abstract class BoundedInputStream extends InputStream {


    public final InputStream stream;
    /**
     * This class only stores limit and returns it from getLimit; it never enforces it itself.
     */
    public int limit;

    public BoundedInputStream(InputStream stream, int limit) {
        this.stream = stream;
        this.limit = limit;
    }

    public int getLimit(){
        return limit;
    }


    // Forwards the flag to the wrapped stream when it supports it.
    public void setStreamFlag(boolean flag){
        if (stream instanceof FlaggedStream){
            ((FlaggedStream) stream).setFlag(flag);
        }
    }

}
