/*
 * Provides NotificationRepository instances, building a new one on every get() with a DAO fetched
 * from daoProvider at that moment; nothing is cached.
 */
package app.notifications;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Provider {
  private final Provider<NotificationDao> daoProvider;

  public NotificationRepositoryFactory(Provider<NotificationDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public NotificationRepository get() {
    return new NotificationRepository(daoProvider.get());
  }

  public static NotificationRepositoryFactory create(Provider<NotificationDao> daoProvider) {
    return new NotificationRepositoryFactory(daoProvider);
  }
}
