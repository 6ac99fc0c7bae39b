// Stand-in for the colour picker's colour-selected listener under its short name d.c.a.f_2 (not
// served by Maven Central): told each colour the wheel selects.
package d.c.a;

public interface f_2 {
    void a(int color);
}
