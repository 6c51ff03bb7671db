/*
 * Load-state wrapper. Because the constructor is private, the three factories are the only way to
 * build one. success has no message, error keeps both a message and data, and loading may carry
 * data already at hand.
 */
package app.spider.com.data.model;

/**
 * Wraps a value loaded from the network or the database together with its load state.
 */
public class Resource<T> {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    public final Status status;
    public final T data;
    public final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * The message comes first here, unlike the field order, and the data may be null.
     */
    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
