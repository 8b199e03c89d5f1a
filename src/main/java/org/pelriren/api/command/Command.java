package org.pelriren.api.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method taking CommandArgs as a command. The name holds the command and its sub-commands
 * joined with dots, e.g. "perks.give".
 * @see {code CommandFramework}
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
	
	String name();
	
	String description() default "";
	
	String usage() default "";
	
}
