// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final BlockPos blockPosition;
    private final PermissionSet permissions;

    public ServerPlayer(Level level, BlockPos blockPosition, PermissionSet permissions) {
        super(level);
        this.blockPosition = blockPosition;
        this.permissions = permissions;
    }

    /**
     * Fixed at construction; Minecraft's follows the player.
     */
    public BlockPos blockPosition() { return blockPosition; }
    public PermissionSet permissions() { return permissions; }
}
