package io.github.nornebex;

import java.util.List;
import java.util.Optional;

import org.javacord.api.entity.server.Server;
import org.javacord.api.interaction.SlashCommandOption;
import org.javacord.api.interaction.SlashCommandPermissions;

/**
 * Describes one slash command: what SlashCmdEventManager registers and whom it hands each
 * interaction to. Options, server and permissions may be null.
 */
public class SlashCmd {
    private final String name;
    private final String description;
    private final List<SlashCommandOption> options;
    private final Server server;
    private final List<SlashCommandPermissions> permissions;
    private final CmdExecutor executor;

    public SlashCmd(final String name, final String description, final List<SlashCommandOption> options,
            final Server server, final List<SlashCommandPermissions> permissions, final CmdExecutor executor) {
        this.name = name;
        this.description = description;
        this.options = options;
        this.server = server;
        this.permissions = permissions;
        this.executor = executor;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Optional<List<SlashCommandOption>> getOptions() {
        return Optional.ofNullable(options);
    }

    /**
     * Present: the command is created on this server; empty: it is created globally.
     */
    public Optional<Server> getServer() {
        return Optional.ofNullable(server);
    }

    public Optional<List<SlashCommandPermissions>> getPermissions() {
        return Optional.ofNullable(permissions);
    }

    public CmdExecutor getExecutor() {
        return executor;
    }
}
