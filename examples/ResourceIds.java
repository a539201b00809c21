import dorretia.wahl.R;

/** A caller of the library: reads ids by type and name, and picks attrs out of a styleable set. */
public class ResourceIds {
    public static void main(String[] args) {
        print("R.layout.mainview", R.layout.mainview);
        print("R.string.OK", R.string.OK);
        print("R.id.Login", R.id.Login);
        print("R.drawable.splash", R.drawable.splash);
        pick("SignInButton_buttonSize", R.styleable.SignInButton_buttonSize);
        pick("SignInButton_colorScheme", R.styleable.SignInButton_colorScheme);
        pick("SignInButton_scopeUris", R.styleable.SignInButton_scopeUris);
    }

    private static void print(String name, int id) {
        // Eight zero-padded hex digits keep the package and type bytes of each id aligned.
        System.out.printf("%s = 0x%08x%n", name, id);
    }

    private static void pick(String name, int index) {
        // Index into SignInButton; prints the attr id stored at that position.
        System.out.printf("R.styleable.%s = %d -> 0x%08x%n", name, index, R.styleable.SignInButton[index]);
    }
}
