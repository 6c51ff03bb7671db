package g.c.f;

import java.io.InputStream;

/**
 * Reads a {@code MessageType} from several kinds of input.
 */
public interface z0<MessageType> {
    MessageType a(
            final h_2 input, final p_2 extensionRegistry
    );
    /**
     * Only the stream variant declares the checked b0.
     */
    MessageType b(final InputStream input)
            throws b0;
    MessageType c(
            i_2 codedInput, final p_2 extensionRegistry
    );
    MessageType d(
            i_2 codedInput, final p_2 extensionRegistry
    );
}
