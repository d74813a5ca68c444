/*
 * Holds one ToggleAction, set once at construction.
 */
package app.screens;

public final class ViewModelHolder {
    public final ToggleAction viewModel;

    public ViewModelHolder(ToggleAction viewModel) {
        this.viewModel = viewModel;
    }
}
