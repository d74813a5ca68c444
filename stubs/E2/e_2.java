package E2;

/** FirebaseInstallationsApi, the type the installations are handed on as. */
public interface e_2 {
}
