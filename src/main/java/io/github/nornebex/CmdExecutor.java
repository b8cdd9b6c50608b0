/*
 * Defines how a command runs, either from a text message with split arguments or from a slash
 * interaction.
 */
package io.github.nornebex;

import org.javacord.api.event.message.MessageCreateEvent;
import org.javacord.api.interaction.SlashCommandInteraction;

public interface CmdExecutor {
    void textExecute(MessageCreateEvent event, String[] args);

    void slashExecute(SlashCommandInteraction sci);
}
