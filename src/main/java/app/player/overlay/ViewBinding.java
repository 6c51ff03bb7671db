package app.player.overlay;

/**
 * Holds a view to bind with its presenter.
 *
 * @param <T> view type.
 */
public class ViewBinding<T extends OverlayComponent> {

    /**
     * The view.
     */
    private T view;

    /**
     * Presenter of the view.
     */
    private OverlayPresenter<T> presenter;

    /**
     * Create a new view binding.
     *
     * @param view      view to bind.
     * @param presenter presenter of the view.
     */
    public ViewBinding(T view, OverlayPresenter<T> presenter) {
        // Neither argument is checked. Sharing T ensures the presenter can bind exactly this view
        // type.
        this.view = view;
        this.presenter = presenter;
    }

    /**
     * Return the presenter.
     *
     * @return presenter of this view.
     */
    public OverlayPresenter<T> getPresenter() {
        return presenter;
    }

    /**
     * Return the view.
     *
     * @return view.
     */
    public T getView() {
        return view;
    }

}
