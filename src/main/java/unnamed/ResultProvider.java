/*
 * Extends ValueSource with getResult, whose Outcome is annotated as never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultProvider extends ValueSource {
    @NotNull
    Outcome getResult();
}
