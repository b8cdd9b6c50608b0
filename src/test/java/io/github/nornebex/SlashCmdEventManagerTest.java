/*
 * Checks that SlashCmdEventManager registers its command while it is being constructed and then
 * hands on only the interactions that carry the created command's id. Mockito's mockConstruction
 * swaps the real SlashCommandBuilder and SlashCommandPermissionsUpdater for mocks while a try
 * block is open, and each test reads the mocks back through constructed() to verify what the
 * manager called.
 */
package io.github.nornebex;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_SELF;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.javacord.api.DiscordApi;
import org.javacord.api.entity.server.Server;
import org.javacord.api.event.interaction.SlashCommandCreateEvent;
import org.javacord.api.interaction.SlashCommand;
import org.javacord.api.interaction.SlashCommandBuilder;
import org.javacord.api.interaction.SlashCommandInteraction;
import org.javacord.api.interaction.SlashCommandOption;
import org.javacord.api.interaction.SlashCommandPermissions;
import org.javacord.api.interaction.SlashCommandPermissionsUpdater;
import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * Discord can't be reached here: Mockito stands in for the api, the server, the created command
 * and Javacord's builders.
 */
public class SlashCmdEventManagerTest {
    private final DiscordApi api = mock(DiscordApi.class);
    private final Server server = mock(Server.class);
    private final CmdExecutor executor = mock(CmdExecutor.class);
    private final List<SlashCommandOption> options = List.of(mock(SlashCommandOption.class));
    private final List<SlashCommandPermissions> permissions = List.of(mock(SlashCommandPermissions.class));

    /**
     * Every builder built while this scope is open becomes a mock. RETURNS_SELF lets chained
     * setters return the builder itself, and both create calls complete at once with a command
     * whose id string is "42".
     */
    private MockedConstruction<SlashCommandBuilder> mockBuilders() {
        SlashCommand created = mock(SlashCommand.class);
        when(created.getIdAsString()).thenReturn("42");
        return mockConstruction(SlashCommandBuilder.class, withSettings().defaultAnswer(RETURNS_SELF),
                (builder, context) -> {
                    when(builder.createForServer(any())).thenReturn(CompletableFuture.completedFuture(created));
                    when(builder.createGlobal(any())).thenReturn(CompletableFuture.completedFuture(created));
                });
    }

    /**
     * update is stubbed only for 42L, the numeric form of the "42" the mocked command reports, so
     * permissions must be applied to that id.
     */
    private MockedConstruction<SlashCommandPermissionsUpdater> mockUpdaters() {
        return mockConstruction(SlashCommandPermissionsUpdater.class, withSettings().defaultAnswer(RETURNS_SELF),
                (updater, context) -> when(updater.update(42L)).thenReturn(CompletableFuture.completedFuture(null)));
    }

    @Test
    public void registersOnItsServerWithPermissionsOrElseGlobally() {
        // Both constructions must be open before the manager is built, because registration
        // happens inside its constructor.
        try (MockedConstruction<SlashCommandBuilder> builders = mockBuilders();
                MockedConstruction<SlashCommandPermissionsUpdater> updaters = mockUpdaters()) {
            new SlashCmdEventManager(api, new SlashCmd("echo", "Echoes", options, server, permissions, executor));
            // Index 0 is the first builder made in this scope, the one for "echo".
            SlashCommandBuilder builder = builders.constructed().get(0);
            verify(builder).setName("echo");
            verify(builder).setDescription("Echoes");
            verify(builder).setOptions(options);
            verify(builder).createForServer(server);
            verify(builder, never()).createGlobal(any());
            // Exactly one updater, made because this command has permissions.
            assertEquals(1, updaters.constructed().size());
            SlashCommandPermissionsUpdater updater = updaters.constructed().get(0);
            verify(updater).addPermissions(permissions);
            verify(updater).update(42L);

            // Null options, server and permissions must lead to a global command with no options.
            new SlashCmdEventManager(api, new SlashCmd("ping", "Pings", null, null, null, executor));
            SlashCommandBuilder global = builders.constructed().get(1);
            verify(global).createGlobal(api);
            verify(global, never()).createForServer(any());
            verify(global, never()).setOptions(any());
            // The count stays at 1, showing that a command without permissions makes no updater.
            assertEquals(1, updaters.constructed().size());
        }
    }

    /**
     * Builds an event whose interaction reports the given command id, which the manager compares
     * with the created command's id.
     */
    private SlashCommandCreateEvent eventFor(final long commandId) {
        SlashCommandInteraction sci = mock(SlashCommandInteraction.class);
        when(sci.getCommandId()).thenReturn(commandId);
        SlashCommandCreateEvent event = mock(SlashCommandCreateEvent.class);
        when(event.getSlashCommandInteraction()).thenReturn(sci);
        return event;
    }

    @Test
    public void dispatchesOnlyInteractionsWithTheNewCommandsId() {
        SlashCmdEventManager manager;
        // The builders are closed once the manager exists; dispatch afterwards relies only on the
        // id it kept.
        try (MockedConstruction<SlashCommandBuilder> builders = mockBuilders()) {
            manager = new SlashCmdEventManager(api, new SlashCmd("ping", "Pings", null, null, null, executor));
        }
        // Id 7 differs from 42, so the executor must not be called.
        SlashCommandCreateEvent other = eventFor(7L);
        manager.onSlashCommandCreate(other);
        verify(executor, never()).slashExecute(any());
        // Id 42 matches, so this event's interaction must be passed to the executor.
        SlashCommandCreateEvent own = eventFor(42L);
        manager.onSlashCommandCreate(own);
        verify(executor).slashExecute(own.getSlashCommandInteraction());
    }
}
