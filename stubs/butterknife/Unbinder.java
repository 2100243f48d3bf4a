// Stands in for ButterKnife's runtime (7.x and 8.x), written from the app's callers: what bind returns.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();
}
