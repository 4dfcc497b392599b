package a.a.a.c.g;

// The ad tracker the bridges are handed by their caller.
public interface b {

    // An ad was clicked.
    void b();

    // An ad was closed.
    void c();
}
