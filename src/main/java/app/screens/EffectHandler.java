/*
 * Runs one of three actions, picked by branch, against the repository given at construction.
 * Branches 0 and 1 change repository fields, hand work to u3.w_2.q on repository.scope and return
 * a Disposer for the repository. Any other branch treats the input as text to send.
 */
package app.screens;

import notify.SoundPrefs;

public final class EffectHandler implements i3.c_2 {
  public final int branch;
  public final ChatRepository viewModel;

  public EffectHandler(ChatRepository repository, int branch) {
    this.branch = branch;
    viewModel = repository;
  }

  @Override
  public final Object i(Object input) {
    ChatRepository repository = viewModel;
    return switch (branch) {
      case 0 -> {
        j3.j_2.e((G.J_2) input, "$this$DisposableEffect");

        repository.getClass();
        ChatSyncCoroutine task = new ChatSyncCoroutine(repository);
        // The value u3.w_2.q returns is kept in syncJob.
        repository.syncJob = u3.w_2.q(repository.scope, null, task, 3);
        yield new Disposer(repository, 1);
      }

      case 1 -> {
        j3.j_2.e((G.J_2) input, "$this$DisposableEffect");

        // Marks the chat loaded, passes 0 to unreadCount.h and makes tripId the active chat in
        // SoundPrefs before returning a Disposer.
        repository.loaded = true;
        repository.unreadCount.h(0);
        u3.w_2.q(repository.scope, null, new ChatRefreshLambda(repository, null), 3);
        SoundPrefs soundPrefs = SoundPrefs.INSTANCE;
        SoundPrefs.setActiveChat(repository.tripId);
        yield new Disposer(repository, 0);
      }

      default -> {
        String string = (String) input;
        j3.j_2.e(string, "it");
        // sendMessage gets an empty first argument and the input text.
        repository.sendMessage("", string);
        yield V2.A_2.a;
      }
    };
  }
}
