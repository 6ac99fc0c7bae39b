package app.editor.core.tools.text.presenter;

/**
 * The presenter EditorLayoutBinding holds; nothing calls into it.
 */
public class ColorPresenter {
}
