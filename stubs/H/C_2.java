// Stand-in for the media library's media period: nothing is loaded or decoded here.
package H;

public class C_2 {
}
