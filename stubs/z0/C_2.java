// Stand-in for the list library's item animator base.
package z0;

public abstract class C_2 {
}
