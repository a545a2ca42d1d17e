package app.core;

import com.jalvimex.doctor.widget.LoadDataLayout;

/**
 * Switches a LoadDataLayout between its content and its empty and error states; a tap on
 * the error state reaches the given listener.
 */
public class LoadDataHelper {

    private final LoadDataLayout layout;

    public LoadDataHelper(LoadDataLayout layout, LoadDataLayout.OnReloadListener listener) {
        this.layout = layout;
        layout.setOnReloadListener(listener);
    }

    public void showContent() {
        layout.setStatus(LoadDataLayout.CONTENT, "");
    }

    public void showEmpty(String message) {
        layout.setStatus(LoadDataLayout.EMPTY, message);
    }

    public void showError(String message) {
        layout.setStatus(LoadDataLayout.ERROR, message);
    }
}
