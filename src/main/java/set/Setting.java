/*
 * Rebuilds a MySQL database named question from scratch and fills it with starting rows. It
 * connects to the local server, enables local file loading, drops and recreates the database,
 * creates four tables, then bulk-loads each table from a text file. Tables are created in
 * dependency order, since wrong and catalog reference user and teacher.
 */
package set;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public class Setting
{
	public static void main(String[] args)
	{
		// Any failure prints its stack trace and skips the remaining steps, which can leave the
		// database partly built.
		try {
			// No database is named here; allowLoadLocalInfile lets the driver send client files
			// for the later loads.
			Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306?" + "allowLoadLocalInfile = true & serverTimezone = UTC","root","PASSWORD");
			Statement stmt = con.createStatement();
		
		
			stmt.execute("set global local_infile = 'on'");
		
			// Every run erases all existing data.
			stmt.execute("drop database if exists question");
			stmt.execute("create database question default character set UTF8");
			stmt.execute("use question");
		
			stmt.execute("create table teacher(" + 
					"tno int primary key not null auto_increment, " + 
					"name varchar(50), " + 
					"id varchar(50), " + 
					"pw varchar(50), " + 
					"phone varchar(50), " + 
					"birth date, " + 
					"uni varchar(50), " + 
					"state varchar(50), " +
					"grade varchar(50)" +
					")");
			stmt.execute("create table user(" + 
					"uno int primary key not null auto_increment, " + 
					"name varchar(50), " + 
					"id varchar(50), " + 
					"pw varchar(50), " + 
					"phone varchar(50), " + 
					"birth date, " + 
					"grade varchar(50), " + 
					"score int" + 
					")");
			stmt.execute("create table wrong(" + 
					"wno int primary key not null auto_increment, " + 
					"uno int, " + 
					"que varchar(50), " + 
					"ans float, " + 
					"foreign key(uno) references user(uno)" + 
					")");
			stmt.execute("create table catalog(" + 
					"cno int primary key not null auto_increment, " + 
					"uno int, " + 
					"tno int, " + 
					"type int, " + 
					"title varchar(50), " + 
					"date date, " + 
					"questionexplan varchar(100), " + 
					"explan varchar(500), " + 
					"foreign key(uno) references user(uno), " + 
					"foreign key(tno) references teacher(tno)" + 
					")");
		

			// Load each table's initial rows from its data file, skipping the header line
			String tables[] = { "teacher", "user", "wrong", "catalog" };
			// Array order matters: teacher and user rows load first so foreign keys in wrong and
			// catalog find their targets.
			for( String table : tables ){
				// The path is resolved against the working directory.
				stmt.execute("load data local infile './datafiles/" + table + ".txt' into table "+ table +" ignore 1 lines");
			}

		}catch(Exception e) {e.printStackTrace();}
	}
}
