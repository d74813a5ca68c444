package app.screens;

/** A dialog's back press: asks for the dialog to be dismissed through onDismissRequest. */
public final class DismissRequestHandler implements BackHandlerHolder {
    public final kotlin.jvm.functions.Function0<?> onDismissRequest;

    public DismissRequestHandler(kotlin.jvm.functions.Function0<?> onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public void handleBack() {
        onDismissRequest.invoke();
    }
}
