// Stand-in for the server's NMS v1_8_R3.
package net.minecraft.server.v1_8_R3;

public class WorldServer extends World {
}
