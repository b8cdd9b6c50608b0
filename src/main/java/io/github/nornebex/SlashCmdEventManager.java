/*
 * Registers one slash command with Discord during construction, waiting until creation finishes,
 * then passes matching slash interactions to that command's executor. The constructor stores the
 * id Discord assigns, and each create event is compared against it, so several listeners can each
 * serve their own command.
 */
package io.github.nornebex;

import org.javacord.api.DiscordApi;
import org.javacord.api.event.interaction.SlashCommandCreateEvent;
import org.javacord.api.interaction.SlashCommandBuilder;
import org.javacord.api.interaction.SlashCommandInteraction;
import org.javacord.api.interaction.SlashCommandPermissionsUpdater;
import org.javacord.api.listener.interaction.SlashCommandCreateListener;

public class SlashCmdEventManager implements SlashCommandCreateListener {
    private long commandId;
    private SlashCmd cmd;

    public SlashCmdEventManager(final DiscordApi api, final SlashCmd cmd) {
        this.cmd = cmd;
        // Holds the new command's id, which is written inside the lambdas where a plain local
        // could not be reassigned.
        StringBuilder cmdId = new StringBuilder();
        SlashCommandBuilder scb = new SlashCommandBuilder()
                .setName(cmd.getName())
                .setDescription(cmd.getDescription());
        cmd.getOptions().ifPresent(scb::setOptions);
        // Register for a single server when one is given, otherwise globally
        cmd.getServer().ifPresentOrElse(server -> {
            cmdId.append(scb.createForServer(server).join().getIdAsString());
            // Permissions are set only on the server branch, using the id that was just appended.
            cmd.getPermissions().ifPresent(perms -> new SlashCommandPermissionsUpdater(server)
                    .addPermissions(perms)
                    .update(Long.parseLong(cmdId.toString()))
                    .join());
        },
        () -> cmdId.append(scb.createGlobal(api).join().getIdAsString()));
        commandId = Long.parseLong(cmdId.toString());
    }

    @Override
    public void onSlashCommandCreate(final SlashCommandCreateEvent event) {
        SlashCommandInteraction sci = event.getSlashCommandInteraction();
        // Events for other commands are ignored.
        if (commandId == sci.getCommandId()) {
            cmd.getExecutor().slashExecute(sci);
        }

    }
}
