package events;

/** Stand-in for firebase's event Publisher (no Firebase here, so nothing publishes): only its type is used. */
public interface Publisher {
}
