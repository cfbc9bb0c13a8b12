/*
 * Callback that receives an object after binding has produced it.
 */
package dev.obvivan.practice.dependencies.configura.document;

import org.jetbrains.annotations.NotNull;

public interface DocumentPhase {

    void afterBind(@NotNull Object bound);
}
