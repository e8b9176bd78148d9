/*
 * Runs Setting.main twice, with an extra teacher row inserted between the runs. It then checks
 * that each of four tables matches its datafiles text file, skipping the file's first line.
 */
package set;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SettingTest
{
	@Test
	public void rerunLoadsEachTableFromItsFile() throws Exception
	{
		Setting.main(null);
		Statement stmt = DriverManager.getConnection("jdbc:mysql://localhost:3306/question","root","PASSWORD").createStatement();
		// This row must not survive the second run, or the teacher comparison fails.
		stmt.execute("insert into teacher() values ()");
		Setting.main(null);
		for( String table : new String[] { "teacher", "user", "wrong", "catalog" } ){
			List<String> lines = Files.readAllLines(Paths.get("datafiles", table + ".txt"));
			List<String> rows = new ArrayList<>();
			ResultSet rs = stmt.executeQuery("select * from " + table + " order by 1");
			while( rs.next() ){
				String row = rs.getString(1);
				// Columns are joined by tabs so each row compares directly with one file line.
				for( int i = 2; i <= rs.getMetaData().getColumnCount(); i++ ) row += "\t" + rs.getString(i);
				rows.add(row);
			}
			// The comparison is order-sensitive, so the order by the first column must match the
			// file's line order.
			assertEquals(lines.subList(1, lines.size()), rows);
		}
	}
}
